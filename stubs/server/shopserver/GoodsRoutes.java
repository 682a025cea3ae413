package shopserver;

/** The stand-in server's paths of this area. */
class GoodsRoutes {

    static void register(ShopServer s) {
    }
}

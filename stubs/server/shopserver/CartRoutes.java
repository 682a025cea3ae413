package shopserver;

/** The stand-in server's paths of this area. */
class CartRoutes {

    static void register(ShopServer s) {
    }
}

package shopserver;

/** The stand-in server's paths of this area. */
class OrderRoutes {

    static void register(ShopServer s) {
    }
}

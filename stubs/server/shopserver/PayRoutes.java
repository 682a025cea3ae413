package shopserver;

/** The stand-in server's paths of this area. */
class PayRoutes {

    static void register(ShopServer s) {
    }
}

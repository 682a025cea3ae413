package shopserver;

/** The stand-in server's paths of this area. */
class RefundRoutes {

    static void register(ShopServer s) {
    }
}

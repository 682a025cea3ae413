package shopserver;

/** The stand-in server's paths of this area. */
class ShareRoutes {

    static void register(ShopServer s) {
    }
}

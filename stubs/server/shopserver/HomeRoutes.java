package shopserver;

/** The stand-in server's paths of this area. */
class HomeRoutes {

    static void register(ShopServer s) {
    }
}

package shopserver;

/** The stand-in server's paths of this area. */
class BrowseRoutes {

    static void register(ShopServer s) {
    }
}

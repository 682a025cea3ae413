package shopserver;

/** The stand-in server's paths of this area. */
class ProfileRoutes {

    static void register(ShopServer s) {
    }
}

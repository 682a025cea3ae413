package shopserver;

/** The stand-in server's paths of this area. */
class MemberRoutes {

    static void register(ShopServer s) {
    }
}

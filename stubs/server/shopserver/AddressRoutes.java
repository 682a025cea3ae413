package shopserver;

/** The stand-in server's paths of this area. */
class AddressRoutes {

    static void register(ShopServer s) {
    }
}

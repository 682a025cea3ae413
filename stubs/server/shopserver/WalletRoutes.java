package shopserver;

/** The stand-in server's paths of this area. */
class WalletRoutes {

    static void register(ShopServer s) {
    }
}

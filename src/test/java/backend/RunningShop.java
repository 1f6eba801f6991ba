package backend;

/**
 * The backend stand-in for the tests: started once per JVM on a free port, outside Robolectric's
 * sandbox (ShopTestRunner keeps the package "backend." out of it), and HttpUrl pointed at it.
 */
public class RunningShop {
    private static ShopServer server;

    public static synchronized ShopServer server() {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("zet.server", "http://localhost:" + server.getPort());
        }
        return server;
    }
}

package server;

/** The one server stand-in of a test run, shared by every Robolectric sandbox (AppTestBase.Runner keeps this package out of them). */
public final class TestServer {
    public static final StubServer SERVER = StubServer.start();

    static {
        System.setProperty("app.host", SERVER.url());
    }
}

// Stand-in for an outside "biz" service library no registry serves: hands out its one local service object.
package platform.biz.api;

public class BizServiceProvider {
    private static final BizService service = new BizService();

    public static Object getService() {
        return service;
    }
}

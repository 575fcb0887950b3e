// Stand-in for an outside "biz" service library no registry serves; the code only checks that a service exists.
package platform.biz.api;

public class BizService {
}

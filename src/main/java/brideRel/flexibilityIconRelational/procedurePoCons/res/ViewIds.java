/*
 * Gives one place for the view ids used by the dialogs, the privacy screens and the web view, each
 * copied from the matching R.id of the app's generated resources. Other classes read ids from
 * ViewIds, so only this file imports the app's R class.
 */
package brideRel.flexibilityIconRelational.procedurePoCons.res;

import com.tumleq.mi.R;

public final class ViewIds {

    /**
     * The private constructor stops this holder of constants from being instantiated.
     */
    private ViewIds() {}

    public static final int tv_title = R.id.tv_title;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_cancle = R.id.tv_cancle;
    public static final int tv_privacy_title = R.id.tv_privacy_title;
    public static final int tv_privacy_content = R.id.tv_privacy_content;
    public static final int tv_privacy_part1 = R.id.tv_privacy_part1;
    public static final int tv_privacy_part2 = R.id.tv_privacy_part2;
    public static final int tv_privacy_part3 = R.id.tv_privacy_part3;
    public static final int tv_privacy_part4 = R.id.tv_privacy_part4;
    public static final int btn_back = R.id.btn_back;
    public static final int toolbar = R.id.toolbar;
    public static final int progressBar = R.id.progressBar;
    public static final int webView = R.id.webView;
    public static final int tv_link = R.id.tv_link;
    public static final int rv_links = R.id.rv_links;
}

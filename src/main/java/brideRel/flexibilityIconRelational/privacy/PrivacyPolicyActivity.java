/*
 * Shows a privacy-policy screen whose title, body, four parts and back-button label come from
 * config strings read with suppIfContext.getConfigString. onCreate sets the layout and stores the
 * context, then calls bindViews before fillPrivacyText, because fillPrivacyText writes into the
 * views that bindViews finds. Each string that is found passes through formatAppName, which turns
 * a marker into a newline and inserts the app's label. Tapping the Back button finishes the
 * activity.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.procedurePoCons.res.LayoutIds2;
import brideRel.flexibilityIconRelational.procedurePoCons.res.ViewIds;
import brideRel.placementMe.attributeAs.suppIfContext;

public class PrivacyPolicyActivity extends Activity implements View.OnClickListener {
    private Context context;
    private TextView privacyTitle, privacyContent, privacyPart1, privacyPart2, privacyPart3, privacyPart4;
    private Button backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activity_privacy_part1);
        // Must be assigned before fillPrivacyText, which passes context to getConfigString and to
        // formatAppName.
        context = this;
        bindViews();
        fillPrivacyText();


    }

    private void fillPrivacyText() {
        // Clearing first means any part whose config string is null shows blank rather than the
        // layout's default text.
        privacyTitle.setText("");
        privacyContent.setText("");
        privacyPart1.setText("");
        privacyPart2.setText("");
        privacyPart3.setText("");
        privacyPart4.setText("");
        String titleText =
                suppIfContext.getConfigString(StringFog.decrypt(""), context);
        String contentText =
                suppIfContext.getConfigString(StringFog.decrypt(""), context);
        String part1Text =
                suppIfContext.getConfigString(StringFog.decrypt(""), context);
        String part2Text =
                suppIfContext.getConfigString(StringFog.decrypt(""), context);
        String part3Text =
                suppIfContext.getConfigString(StringFog.decrypt(""), context);
        String part4Text =
                suppIfContext.getConfigString(StringFog.decrypt(""), context);
        String backButtonText = suppIfContext.getConfigString(StringFog.decrypt(""), context);

        if (titleText != null) {
            privacyTitle.setText(formatAppName(titleText));
        }
        if (contentText != null) {
            privacyContent.setText(formatAppName(contentText));
        }
        if (part1Text != null) {
            privacyPart1.setText(formatAppName(part1Text));
        }
        if (part2Text != null) {
            privacyPart2.setText(formatAppName(part2Text));
        }
        if (part3Text != null) {
            privacyPart3.setText(formatAppName(part3Text));
        }
        if (part4Text != null) {
            privacyPart4.setText(formatAppName(part4Text));
        }
        // Unlike the text views, the button was not cleared, so a null label leaves the layout's
        // own button text in place.
        if (backButtonText != null) {
            backButton.setText(formatAppName(backButtonText));
        }
    }

    private String formatAppName(String text) {
        String isAppName =
                StringFog.decrypt("");
        if(text.contains(isAppName)) {
            // String.replace is literal, not a regex, and replaces every occurrence of the marker.
            text = text.replace(isAppName, "\n");
        }
        PackageManager pm = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String applicationName = applicationInfo.loadLabel(pm).toString();
        // text is used as a format string: "Welcome to %s" with label "Demo" gives "Welcome to
        // Demo". Text with no specifier comes back unchanged, and a lone % that is not a valid
        // specifier throws IllegalFormatException.
        text = String.format(text, applicationName);
        return text;
    }

    private void bindViews() {
        privacyTitle = (TextView) findViewById(ViewIds.tv_privacy_title);
        privacyContent = (TextView) findViewById(ViewIds.tv_privacy_content);
        privacyPart1 = (TextView) findViewById(ViewIds.tv_privacy_part1);
        privacyPart2 = (TextView) findViewById(ViewIds.tv_privacy_part2);
        privacyPart3 = (TextView) findViewById(ViewIds.tv_privacy_part3);
        privacyPart4 = (TextView) findViewById(ViewIds.tv_privacy_part4);
        backButton = (Button) findViewById(ViewIds.btn_back);
        // The activity itself listens for the button, so onClick has to tell views apart by id.
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only btn_back is handled; clicks on any other view are ignored.
        if (id == ViewIds.btn_back) {
            finish();
        }
    }
}

/*
 * Shows the text of the disclaimer.txt asset, decoded as UTF-8, under a header whose title comes
 * from a string resource.
 */
package com.hd.audio;

import android.os.Bundle;
import android.widget.TextView;

import com.xc.yiux.R;

import java.io.IOException;
import java.io.InputStream;

public class DisclaimerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        initHeader();
        titleView.setText(R.string.user_disclaimer);
        TextView disclaimerContent = (TextView)findViewById(R.id.disclaimer_content);
        String disclaimer = null;
        InputStream in;
        try {
            in = getAssets().open("disclaimer.txt");
            // The buffer is sized from available() and filled by a single read call before
            // decoding.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            in.close();
            disclaimer = new String(buffer, "UTF-8");
            disclaimerContent.setText(disclaimer);
        } catch (IOException e) {
            // Any IOException from opening or reading the asset is rethrown unchecked, so onCreate
            // fails instead of showing an empty text view.
            throw new RuntimeException(e);
        }
    }
}

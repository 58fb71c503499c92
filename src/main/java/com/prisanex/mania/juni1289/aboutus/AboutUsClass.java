/*
 * Inflates the about-us layout and applies one font, loaded from the app's assets, to each of its
 * seven text views.
 */
package com.prisanex.mania.juni1289.aboutus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisanex.mania.juni1289.R;
import com.prisanex.mania.juni1289.mainscreen.MainActivity;

//about us class shows the about us page with a custom font on its texts
public class AboutUsClass extends Fragment {
  //custom typeface definition for AboutUs Page
    private Typeface regularFontStyle;

    //textViews for AboutUs XML elements
    private TextView angelcatthankstext;
    private TextView devtext;
    private TextView junimanagertext;
    private TextView junitext;
    private TextView projectmanagertext;
    private TextView thankstext;
    private TextView versiontext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves it to the fragment host to add the returned view
        // to container.
        View rootView = inflater.inflate(R.layout.about_us_layout, container, false);
        // Each lookup needs a matching id in about_us_layout; a missing one yields null, and the
        // setTypeface call for it below would then throw.
        versiontext=rootView.findViewById(R.id.versiontext);
        devtext=rootView.findViewById(R.id.devtext);
        junimanagertext=rootView.findViewById(R.id.junimanagertext);
        junitext=rootView.findViewById(R.id.junitext);
        projectmanagertext=rootView.findViewById(R.id.projectmanagertext);
        thankstext=rootView.findViewById(R.id.thankstext);
        angelcatthankstext=rootView.findViewById(R.id.angelcatthankstext);
        // The font is read through the static MainActivity.mainContext, not the fragment's own
        // context, so that field must already be set when this view is created; the file is loaded
        // again on every call.
        regularFontStyle = Typeface.createFromAsset(MainActivity.mainContext.getAssets(), "fonts/" + "CLAWSNEW.OTF");
        versiontext.setTypeface(regularFontStyle);
        junimanagertext.setTypeface(regularFontStyle);
        devtext.setTypeface(regularFontStyle);
        junitext.setTypeface(regularFontStyle);
        projectmanagertext.setTypeface(regularFontStyle);
        thankstext.setTypeface(regularFontStyle);
        angelcatthankstext.setTypeface(regularFontStyle);
        return rootView;
    }
}

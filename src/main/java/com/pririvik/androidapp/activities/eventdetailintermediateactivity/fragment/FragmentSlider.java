/*
 * Shows one sponsor slide: it fills the sponsor layout from the fragment's arguments and makes the
 * image open the sponsor link. Values from the arguments are kept in public fields that the click
 * listener reads later. A tap opens the link in a Custom Tab only when the URL is non-null and
 * non-empty and the flag is true; otherwise the tap does nothing.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pririvik.androidapp.R;

import java.util.HashMap;

public class FragmentSlider extends Fragment {

    public TextView titleView;
    public ImageView sponsorImageView;
    /**
     * The empty-string defaults are replaced by whatever the arguments hold, which is null for any
     * key not put in the Bundle.
     */
    public String title = "", imageUrl = "", webUrl = "", eventId = "";
    public boolean sponsorUrlAvailable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the Fragment adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.adapter_events_sponsor, container, false);

        titleView = (TextView) view.findViewById(R.id.titleView);
        sponsorImageView = view.findViewById(R.id.posterImage);

        title = getArguments().getString("title");
        imageUrl = getArguments().getString("imageUrl");
        webUrl = getArguments().getString("webUrl");
        eventId = getArguments().getString("eventId");
        getArguments().getString("eventName");
        // getBoolean returns false for a missing key, so a Bundle without this entry leaves taps
        // on the image doing nothing.
        sponsorUrlAvailable = getArguments().getBoolean("isSponsorURLAvailable");

        titleView.setText(title);

        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(imageUrl).into(sponsorImageView);

        sponsorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webUrl != null &&
                        sponsorUrlAvailable && !webUrl.equals("")) {
                    openURLInCustomTab(webUrl);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("category", "Sponsor");
                    params.put("event_id", eventId);
                }
            }
        });
        return view;
    }

    private void openURLInCustomTab(String webURL) {

        try {
            // Any exception while building or launching the tab, such as no activity to handle the
            // intent, is caught and only printed, so a failed tap shows nothing to the user.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder().addDefaultShareMenuItem()
                    .setToolbarColor(getResources().getColor(R.color.light_black))
                    .setShowTitle(true)
                    .setStartAnimations(getActivity(), R.anim.slide_in_left,
                            R.anim.no_change_animation)
                    .setExitAnimations(getActivity(), R.anim.no_change_animation,
                            R.anim.slide_in_right);

            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.intent.setData(Uri.parse(webURL));
            getActivity().startActivity(customTabsIntent.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Loading overlay fragment that plays a looping frame animation. While shown, it hides registered
 * SurfaceViews and locks an optional drawer shut. onCreateView must run before setBackgroundColor
 * or setVisibility, since both use views it assigns, and setLoadingText needs the fragment's view
 * to exist. Callers register surfaces and the drawer, then toggle the overlay with setVisibility.
 */
package com.pririvik.androidapp;

import android.app.Fragment;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

public class LoadingAnimation extends Fragment {

    AnimationDrawable loadingDrawable;
    ImageView loadingImage;
    View rootView;
    FrameLayout parentLayout;
    TextView loadingText;
    /**
     * Surfaces added here are made INVISIBLE while the overlay shows and VISIBLE again when it
     * hides, regardless of their earlier state.
     */
    ArrayList<SurfaceView> surfaceViewsToHide = new ArrayList<>();
    DrawerLayout drawerLayout;

    public void addSurfaceViewToHide(SurfaceView surfaceViewToHide){
        this.surfaceViewsToHide.add(surfaceViewToHide);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_loader, container, false);
        parentLayout = rootView.findViewById(R.id.parentLayout);
        loadingImage = rootView.findViewById(R.id.loadingAnimation);
        loadingImage.setBackgroundResource(R.drawable.loading_animation);
        // The cast requires loading_animation to be an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        loadingDrawable = (AnimationDrawable) loadingImage.getBackground();
        loadingDrawable.setOneShot(false);
        loadingDrawable.start();

        return rootView;
    }

    public void setBackgroundColor(int color){
        // color is a colour resource id, not an ARGB value; it is resolved through getResources()
        // before being applied.
        parentLayout.setBackgroundColor(getResources().getColor(color));
    }

    public void setDrawerLayoutForMenu(DrawerLayout drawerLayout){
        this.drawerLayout = drawerLayout;
    }

    public void setLoadingText(String textToDisplay){
        // Looked up on each call through getView(), so calling before onCreateView has returned a
        // view fails.
        loadingText = getView().findViewById(R.id.tvLoadingAnimation);
        loadingText.setText(textToDisplay);
    }

    public void setVisibility(int i) {

        // Only VISIBLE shows the overlay; INVISIBLE and GONE both take the hide branch, while
        // rootView still receives the exact value passed.
        if(i == View.VISIBLE){
            loadingDrawable.start();
            // A clickable parent takes the touches, so views under the overlay cannot be tapped
            // while it shows.
            parentLayout.setClickable(true);
            for (int index = 0; index < surfaceViewsToHide.size(); index++) {
                surfaceViewsToHide.get(index).setVisibility(View.INVISIBLE);
            }
            if(drawerLayout != null) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        } else {
            loadingDrawable.stop();
            parentLayout.setClickable(false);
            for (int index = 0; index < surfaceViewsToHide.size(); index++) {
                surfaceViewsToHide.get(index).setVisibility(View.VISIBLE);
            }
            if(drawerLayout != null) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }


        rootView.setVisibility(i);
    }
}

/*
 * Shows one image in a fragment. onCreateView inflates the layout, finds the image view, dims it
 * to 30% opacity when mIsAlpha is set, and has Glide load mslug into it, using the context passed
 * to the constructor.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments.subfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R

class HorizontalGalleryFragment(context: Context, var mslug: String?, var mIsAlpha: Boolean): Fragment() {

    var imageView: ImageView? = null
    var mContext: Context? = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_horizontal_gallery, container, false)
        imageView = view.findViewById(R.id.imageView)
        if(mIsAlpha){
            imageView!!.alpha = 0.3F
        }
        // mContext and imageView are asserted non-null here, so a null context passed to the
        // constructor throws.
        Glide.with(mContext!!).load(mslug).into(imageView!!)
        return view
    }
}

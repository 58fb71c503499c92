/*
 * Feeds a RecyclerView with album rows. onCreateViewHolder inflates albums_layout and wraps it in
 * MyViewHolder, which finds the title, date and image views and gives both texts a font loaded
 * from the app assets. onBindViewHolder then fills those views from the WallpaperAlbums at that
 * position. The list is held in a static field, so every instance reads whichever list the latest
 * constructor stored, and getItemCount reports its size.
 */
package com.prisanex.mania.juni1289.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisanex.mania.juni1289.R;
import com.prisanex.mania.juni1289.classes.WallpaperAlbums;
import com.prisanex.mania.juni1289.mainscreen.MainActivity;

import java.util.List;

public class WallpaperAlbumsAdapter extends RecyclerView.Adapter<WallpaperAlbumsAdapter.MyViewHolder> {

    public static List<WallpaperAlbums> albumsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;
        public ImageView image_view;
        public Typeface regularFontStyle;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.album_title_text);
            date = (TextView) view.findViewById(R.id.album_date_text);
            image_view = (ImageView) view.findViewById(R.id.album_image);

            // Reads assets through MainActivity.mainContext, so that field must be set before the
            // first row is created; the font file is loaded again for each new holder.
            regularFontStyle = Typeface.createFromAsset(MainActivity.mainContext.getAssets(), "fonts/CLAWSNEW.OTF");
            title.setTypeface(regularFontStyle);
            date.setTypeface(regularFontStyle);
        }
    }

    public WallpaperAlbumsAdapter(List<WallpaperAlbums> albumsList) {
        // Stores the reference in the shared static field, not in the instance, so building a
        // second adapter changes what the first one shows.
        WallpaperAlbumsAdapter.albumsList = albumsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.albums_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position comes from RecyclerView and must lie between 0 and getItemCount() - 1, or get()
        // throws.
        WallpaperAlbums album = albumsList.get(position);

        holder.title.setText(album.getTitle());
        holder.date.setText(album.getDate());
        holder.image_view.setImageResource(album.getIcon());

        // the first four items each get their own color scheme
        int count = position + 1;
        // count is one-based, so position 0 gives count 1. Each scheme swaps text and background
        // colors between title and date. From count 5 up, no color call is made here.
        if (count == 1) {
            holder.title.setBackgroundColor(Color.YELLOW);
            holder.title.setTextColor(Color.RED);
            holder.date.setBackgroundColor(Color.RED);
            holder.date.setTextColor(Color.YELLOW);
        }

        if (count == 2) {
            // Alpha 0xff makes the color fully opaque, built from red 0, green 100 and blue 0.
            holder.title.setBackgroundColor(Color.argb(0xff, 0, 100, 0));
            holder.title.setTextColor(Color.YELLOW);
            holder.date.setBackgroundColor(Color.YELLOW);
            holder.date.setTextColor(Color.argb(0xff, 0, 100, 0));

        }

        if (count == 3) {
            holder.title.setBackgroundColor(Color.argb(0xff, 255, 64, 129));
            holder.title.setTextColor(Color.CYAN);
            holder.date.setBackgroundColor(Color.CYAN);
            holder.date.setTextColor(Color.argb(0xff, 255, 64, 129));
        }

        if (count == 4) {
            holder.title.setBackgroundColor(Color.YELLOW);
            holder.title.setTextColor(Color.argb(0xff, 255, 0, 174));
            holder.date.setBackgroundColor(Color.argb(0xff, 255, 0, 174));
            holder.date.setTextColor(Color.YELLOW);
        }
    }

    @Override
    public int getItemCount() {
        return albumsList.size();
    }
}

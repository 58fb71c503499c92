/*
 * Backs a RecyclerView of abstract album thumbnails: each item shows its model's icon, and a tap
 * opens FullScreener with the full-size drawable. The model list sits in a static field that every
 * instance shares.
 */
package com.prisanex.mania.juni1289.adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prisanex.mania.juni1289.R;
import com.prisanex.mania.juni1289.classes.AbstractAlbumModel;
import com.prisanex.mania.juni1289.fragments.fullscreen.FullScreener;
import com.prisanex.mania.juni1289.mainscreen.MainActivity;

import java.util.List;

public class AbstractAlbumAdapter extends RecyclerView.Adapter<AbstractAlbumAdapter.MyViewHolder> {

    public static List<AbstractAlbumModel> abstractAlbumModelList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_view;

        public MyViewHolder(View view) {
            super(view);
            image_view = (ImageView) view.findViewById(R.id.album_image);
        }
    }


    public AbstractAlbumAdapter(List<AbstractAlbumModel> abstractAlbumModelList) {
        // Writes the static field, so building a new adapter swaps the list that all existing ones
        // see.
        this.abstractAlbumModelList = abstractAlbumModelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.abstract_recycler_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AbstractAlbumModel album = abstractAlbumModelList.get(position);
        holder.image_view.setImageResource(album.getIcon());
        holder.image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure in lookup or launch is caught, so the tap then does nothing.
                try {
                    // Removes every "head" substring, so a name like "skyhead" resolves to the
                    // drawable "sky".
                    String _name = album.getDrawableName().replace("head","");
                    // getIdentifier returns 0 when no such drawable exists; that 0 is still sent
                    // on.
                    int id = MainActivity.mainContext.getResources().getIdentifier(_name, "drawable", MainActivity.mainContext.getPackageName());
                    Intent e =  new Intent(MainActivity.mainContext,FullScreener.class);
                    // The extra is the id, one space, then the title; for example, id 42 and title
                    // "Blue" give "42 Blue".
                    e.putExtra("image_id",""+id+" "+album.getTitle());
                    MainActivity.mainContext.startActivity(e);
                }
                catch (Exception ex) {
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return abstractAlbumModelList.size();
    }
}

/*
 * A grid dialog that holds picked homework images in two parallel lists: paths for uploading and
 * uris for thumbnails. The host opens the album on ShowAlbumEvent and hands the result back
 * through setList. Upload posts the paths in an UpEvent and empties both lists. Cancel only
 * dismisses, so the choices stay for the next showing of the same dialog.
 */
package com.quatavex.onlinekid.widget;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.event.ShowAlbumEvent;
import com.quatavex.onlinekid.event.UpEvent;
import com.quatavex.onlinekid.uitil.GlideUitl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Collects up to 8 images of written homework. The add tile asks the host for the album
 * (ShowAlbumEvent), the picked images come back through setList, and upload hands their paths on
 * (UpEvent).
 */
public class AddImagDialog extends Dialog {
    private static final int MAX = 8;
    /**
     * These are the paths sent on upload; they are kept in step with uris, which the grid draws
     * from.
     */
    private List<String> files = new ArrayList<>();
    private List<Uri> uris = new ArrayList<>();
    private ImgAdapter adapter = new ImgAdapter();

    public AddImagDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_img);
        RecyclerView rvImg = findViewById(R.id.rv_img);
        // With four tiles per row, the eight images and the add tile fill at most three rows.
        rvImg.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvImg.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event gets a copy, so clearing files on the next line does not empty the
                // list the receiver holds.
                EventBus.getDefault().post(new UpEvent(new ArrayList<>(files)));
                files.clear();
                uris.clear();
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });
    }

    /**
     * Adds the picked images: their paths and their uris, in the same order.
     */
    public void setList(List<String> files, List<Uri> uris) {
        // The lists only grow here; upload is the one place they are emptied.
        this.files.addAll(files);
        this.uris.addAll(uris);
        adapter.notifyDataSetChanged();
    }

    private class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_add_img, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Rows below uris.size() are images; the one extra row that getItemCount adds is the
            // add tile.
            if (position < uris.size()) {
                holder.tvAdd.setVisibility(View.GONE);
                GlideUitl.setCommon(getContext(), holder.ivImg, uris.get(position));
                // Holders are recycled, so an image tile must drop the add tile's click listener,
                // and the add tile below must clear any old thumbnail.
                holder.itemView.setOnClickListener(null);
            } else {
                // The last tile adds images while fewer than MAX are chosen.
                holder.tvAdd.setVisibility(View.VISIBLE);
                holder.ivImg.setImageDrawable(null);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The event carries how many images are already chosen.
                        EventBus.getDefault().post(new ShowAlbumEvent(files.size()));
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // With 3 images there are 4 tiles, the fourth being the add tile; with 8 images there
            // are 8 tiles and no add tile.
            return uris.size() < MAX ? uris.size() + 1 : uris.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivImg;
            TextView tvAdd;

            Holder(View view) {
                super(view);
                ivImg = view.findViewById(R.id.iv_img);
                tvAdd = view.findViewById(R.id.tv_add);
            }
        }
    }
}

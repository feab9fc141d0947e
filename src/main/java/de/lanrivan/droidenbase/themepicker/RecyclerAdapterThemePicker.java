/*
 * Binds theme items to list rows, each showing three colour swatches, a name, a price label and a
 * radio button, and tracks one selected theme id. The id starts as the value the caller passes in.
 * A click on a row or its radio button replaces the id when the item is selectable, and then every
 * row is rebound, so only rows whose id matches appear checked. Which items are selectable, and
 * how their labels look, come from the shared settings flags, which are read each time a row is
 * bound or clicked.
 */
package de.lanrivan.droidenbase.themepicker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.lanrivan.droidenbase.R;

import java.util.ArrayList;

public class RecyclerAdapterThemePicker extends RecyclerView.Adapter<RecyclerAdapterThemePicker.ViewHolder> {

    private ArrayList<ThemeItem> data;
    /**
     * Holds a theme id, not an index into data; the dialog reads it when OK is pressed.
     */
    public int selectedTheme;
    public Context c;
    public ThemePickerSettings themePickerSettings;


    public RecyclerAdapterThemePicker(ArrayList<ThemeItem> data,int selectedtheme,Context c,ThemePickerSettings themePickerSettings){
        this.data=data;
        this.selectedTheme=selectedtheme;
        this.c=c;
        this.themePickerSettings=themePickerSettings;

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivColorPrimary;
        public ImageView ivColorPrimaryDark;
        public ImageView ivColorAccent;
        public TextView tvName;
        public TextView tvPrice;
        public RadioButton radiobutton;
        public LinearLayout linearLayout;


        public ViewHolder(View itemView) {
            super(itemView);

            ivColorPrimary= itemView.findViewById(R.id.theme_color_primary);
            ivColorPrimaryDark= itemView.findViewById(R.id.theme_color_primarydark);
            ivColorAccent= itemView.findViewById(R.id.theme_color_accent);
            tvName = itemView.findViewById(R.id.theme_name);
            tvPrice = itemView.findViewById(R.id.theme_price);
            radiobutton=itemView.findViewById(R.id.theme_radiobutton);
            linearLayout=itemView.findViewById(R.id.layout_theme_item);



        }
    }

    @Override
    public RecyclerAdapterThemePicker.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_theme, parent, false);

        return new RecyclerAdapterThemePicker.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapterThemePicker.ViewHolder holder, final int position) {

        // position indexes data directly, so it must be below getItemCount.
        final ThemeItem item = data.get(position);
        holder.tvName.setText(item.getName());
        holder.ivColorPrimary.setColorFilter(item.getColorPrimary());
        holder.ivColorPrimaryDark.setColorFilter(item.getColorPrimaryDark());
        holder.ivColorAccent.setColorFilter(item.getColorAccent());

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A theme is selectable if it is free, or if any of the all-free, premium or dev
                // mode flags is set; otherwise the click is ignored.
                if(item.isFree()||themePickerSettings.allfreemode||themePickerSettings.haspremium||themePickerSettings.devmode) {
                    holder.radiobutton.toggle();
                    selectedTheme = item.getId();
                    // Rebinding every row clears the old check, because the checked state is
                    // recomputed from selectedTheme below and overrides the toggle.
                    notifyDataSetChanged();
                }

            }
        });
        holder.radiobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.isFree()||themePickerSettings.allfreemode||themePickerSettings.haspremium||themePickerSettings.devmode) {

                    holder.radiobutton.toggle();

                    selectedTheme = item.getId();
                    notifyDataSetChanged();
                }
            }
        });

        if(selectedTheme==item.getId()){
            holder.radiobutton.setChecked(true);
        }else{
            holder.radiobutton.setChecked(false);
        }

        // The price label is hidden in all-free mode, though its text is still set below.
        if(themePickerSettings.allfreemode) {
            holder.tvPrice.setVisibility(View.INVISIBLE);
        }


        // Free items get the free label in grey and an enabled radio button; paid items get the
        // premium or coming-soon label in a different colour.
        if(item.isFree()){
            holder.tvPrice.setText(c.getResources().getString(R.string.themepicker_free));
            holder.tvPrice.setTextColor(Color.parseColor("#999999"));
            holder.radiobutton.setEnabled(true);
            holder.radiobutton.setClickable(true);

        }else{

            if(themePickerSettings.isComingSoonInsteadOfPremium()){
                holder.tvPrice.setText(c.getResources().getString(R.string.themepicker_comingsoon));
            }else{
                holder.tvPrice.setText(c.getResources().getString(R.string.themepicker_premium));
            }

            holder.tvPrice.setTextColor(Color.parseColor("#FFC400"));

            // Paid radio buttons are disabled unless premium or all-free mode is set; dev mode
            // does not enable them, but in dev mode the row click above still selects the item.
            if(!themePickerSettings.haspremium&&!themePickerSettings.allfreemode) {
                holder.radiobutton.setEnabled(false);
                holder.radiobutton.setClickable(false);
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }



}

/*
 * Two-step picker in one list: in brand mode rows show brand names, and tapping one reports it to
 * the listener and switches to model mode, where rows show model names and tapping reports the
 * model with its brand id. flag decides both the row count and what each row shows, and onClick
 * lets the owner switch modes. Both lists are owned here and refilled only through initBrands and
 * initModels.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.RentCarBean;

import java.util.ArrayList;
import java.util.List;

public class BrandModelAdapter extends RecyclerView.Adapter<BrandModelAdapter.BrandModelViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private List<RentCarBean> mBrandList;
    private List<RentCarBean> mModelList;

    /**
     * The two values only need to differ; they are compared against flag and handed back to the
     * listener.
     */
    public static final int BRAND = 0x0010;
    public static final int MODEL = 0x0011;
    private int flag = BRAND;

    /**
     * Position of the last brand tapped, recorded just before switching to model mode.
     */
    int brand;

    private TextStateListener mTextStateListener;

    public interface TextStateListener{
        void changeTextViewState(int flag, String carBrandName,String carbrandid);
    }

    public BrandModelAdapter(Context context, TextStateListener listener) {
        this.mContext = context;
        this.mTextStateListener = listener;
        this.mInflater = LayoutInflater.from(mContext);
        this.mBrandList = new ArrayList<>();
        this.mModelList = new ArrayList<>();
    }

    @Override
    public BrandModelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BrandModelViewHolder(mInflater.inflate(R.layout.item_text_view, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(BrandModelViewHolder viewHolder, int i) {

        if(BRAND == flag){
            viewHolder.mTvName.setText(mBrandList.get(i).getCarBrandName());

            viewHolder.itemView.setOnClickListener(view ->{
                // The listener receives BRAND, since flag changes only after this call, together
                // with the brand name and an empty id.
                mTextStateListener.changeTextViewState(flag,mBrandList.get(i).getCarBrandName(),"");
                brand = i;
                flag = MODEL;

                notifyDataSetChanged();
            });

        }else{
            viewHolder.mTvName.setText(mModelList.get(i).getCarTypeName());

            // Reports MODEL, the model name and that model's brand id as a string.
            viewHolder.itemView.setOnClickListener(view -> mTextStateListener.changeTextViewState(flag,
                    mModelList.get(i).getCarTypeName(),String.valueOf(mModelList.get(i).getCarBrandId())));


        }
    }

    @Override
    public int getItemCount() {
        // With 3 brands and 7 models loaded, brand mode shows 3 rows and model mode 7.
        if(BRAND == flag){
            return mBrandList != null ? mBrandList.size() : 0;
        }else{
            return mModelList != null ? mModelList.size() : 0;
        }
    }

    public void onClick(int flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    public void initModels(List<RentCarBean> list) {
        this.mModelList.clear();
        this.mModelList.addAll(list);
        notifyDataSetChanged();
    }

    public void initBrands(List<RentCarBean> list) {
        this.mBrandList.clear();
        this.mBrandList.addAll(list);
        notifyDataSetChanged();
    }

    static class BrandModelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view)
        TextView mTvName;

        BrandModelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}

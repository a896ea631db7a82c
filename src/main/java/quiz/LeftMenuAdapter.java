/*
 * Side-menu list adapter over the fixed LeftMenuItem list. Each row shows the item's title and
 * picks its icon and tint by comparing that title with menu string resources. A title that matches
 * none of them leaves the icon view as it was. In debug mode the premium-version row is hidden.
 */
package quiz;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.williems.linformatique.R;

import app.quiz.QuizApplication;
import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import menu.LeftMenuItem;

public class LeftMenuAdapter extends BaseQuickAdapter<LeftMenuItem, BaseViewHolder>{
    public LeftMenuAdapter(){
        super(R.layout.left_menu_item, LeftMenuItem.getItems());
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, LeftMenuItem item){

        String title = item.getTitle();
        viewHolder.setText(R.id.title, title);
        ImageView icon = (ImageView) viewHolder.getView(R.id.logo);
        Context context = viewHolder.itemView.getContext();


        // Debug mode only
        if( ( QuizApplication.isDebugMode() ) && ( title.equals(QuizUtils.getAppResources().getString(R.string.leftMenu_premiumVersion) ) ) ){
            viewHolder.itemView.setVisibility(View.GONE);
        }
         else { viewHolder.itemView.setVisibility(View.VISIBLE); }



        // Titles are compared with strings in the current locale, so a translated title must match
        // its resource exactly to get its icon.
        if(title.equals(QuizUtils.getAppResources().getString(R.string.leftMenu_rate))) {
            // The rate icon follows the theme's main color; the other icons use fixed colors.
            int color = ThemeUtils.getMainThemeColorRes();
            icon.setImageDrawable(ThemeUtils.tintDrawable(R.drawable.ic_star, color));
        }
        if(title.equals(QuizUtils.getAppResources().getString(R.string.leftMenu_premiumVersion)))
            icon.setImageDrawable(ThemeUtils.tintDrawable(R.drawable.ic_check_circle,R.color.tabsBgColor_green));
        if( title.equals(QuizUtils.getAppResources().getString(R.string.leftMenu_dictionaryAd)) )
            icon.setImageDrawable(ThemeUtils.tintDrawable(R.drawable.ic_book_open, R.color.MainThemeColor_red));
        if(title.equals(QuizUtils.getAppResources().getString(R.string.leftMenu_privacyPolicy)))
            icon.setImageDrawable(ThemeUtils.tintDrawable(R.drawable.ic_locked, R.color.tabsBgColor_deep_blue));
        if(title.equals(QuizUtils.getAppResources().getString(R.string.leftMenu_about)))
            icon.setImageDrawable(ThemeUtils.tintDrawable(R.drawable.ic_help, R.color.darkGrey));
        if(title.equals(QuizUtils.getAppResources().getString(R.string.leftMenu_settings)))
            icon.setImageDrawable(ThemeUtils.tintDrawable(R.drawable.ic_settings, R.color.darkGrey));
        if(title.equals(QuizUtils.getAppResources().getString(R.string.leftMenu_close)))
            icon.setImageDrawable(ThemeUtils.tintDrawable(R.drawable.ic_exit, R.color.darkGrey));
    }
}

/*
 * Builds the main activity under Robolectric and lets the main looper run for one second. It then
 * reads the title, the tab titles of the NavigationTabStrip and the visible texts of the pager
 * page on screen. Finally it draws the window's decor view into a full-size ARGB bitmap,
 * compresses that to PNG and reports the path on standard output.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.viewpager.widget.ViewPager;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.williems.linformatique.R;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import zalverex.babalola.linformatique.MainActivity;

/**
 * Starts the app in Robolectric, its host here: `mvn -q test -Dtest=AppLauncher`. Prints what the
 * main screen shows and writes it to target/main-screen.png. Only the host's part is set here: the
 * device's media info, its content providers and native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Every media source reports a duration of 100 and a preparation delay of 0, so any player
        // the app creates can prepare on the host.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Runs the process lifecycle initializer as a content provider before the activity is
        // built.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time lets posted work and short animations finish before the screen
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("Title: " + main.getTitle());
        System.out.println("Tabs: " + String.join(" | ", ((NavigationTabStrip) main.findViewById(R.id.nts)).getTitles()));
        ViewPager pager = main.findViewById(R.id.vp);
        System.out.println("Open page " + pager.getCurrentItem() + ":");
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            // Other children are neighbouring pages the pager keeps off screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                print(pager.getChildAt(i));
            }
        }

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the view must already be laid out,
        // as setup() leaves it. A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // try-with-resources closes the stream even if compression throws. The target directory
        // must already exist for the file to open.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/main-screen.png");
    }

    private static void print(View view) {
        // Prints only shown text views with non-empty text, with line breaks flattened to spaces.
        // Any other view group is walked depth first through its children.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Builds the launcher activity under Robolectric with native graphics, waits until its web view
 * has been handed a page, then prints the visible texts and the page's text and saves a PNG of the
 * whole window. The order matters: the page must be loaded before onPageFinished is fired by hand,
 * and the main looper is then advanced four simulated seconds so that anything posted to it has
 * run before the views are read and drawn.
 */
package cn.zhui.client2749879;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * The program's start (README): the stand-in server and the launcher activity under
 * Robolectric; prints the texts of the first screen and writes target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain extends AppTest {

    @Test
    public void start() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        WebView webView = activity.findViewById(R.id.main_web);
        ShadowWebView web = shadowOf(webView);
        // The shadow records the last loadDataWithBaseURL call and gives null until one has been
        // made, so this waits for the activity's first page.
        waitFor("the home page", () -> web.getLastLoadDataWithBaseURL() != null);
        // Robolectric's WebView renders nothing and never finishes a page on its own, so the
        // client's onPageFinished is called here with the loaded base URL.
        web.getWebViewClient().onPageFinished(webView, web.getLastLoadDataWithBaseURL().baseUrl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Html.fromHtml drops the tags and ends paragraphs with a blank line, so replacing "\n\n"
        // with " | " prints the page on one line.
        System.out.println("web page: " + Html.fromHtml(web.getLastLoadDataWithBaseURL().data).toString().trim().replace("\n\n", " | "));
        // The size comes from the layout done during setup; a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main.png");
    }

    /**
     * Walks the tree depth first and prints non-empty texts in child order; a view that is not
     * VISIBLE is skipped together with its whole subtree, even where its children are visible.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}

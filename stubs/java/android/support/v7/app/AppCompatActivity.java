// Stand-in for the support library's AppCompatActivity, which no build here serves: the served uCrop 2.2.0 predates AndroidX, and its UCropActivity extends this class. No jetifier runs here, so this lets UCrop load UCropActivity to build the crop intent.
package android.support.v7.app;

/**
 * AndroidX's AppCompatActivity under the support library's name; it adds no members.
 */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}

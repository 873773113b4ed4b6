/*
 * Starts the app with a new MyTwokansu1Eng view, built on this activity, as its whole screen
 * content.
 */
package jp.raltarex.wuena.mytwokansu1eng;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(new MyTwokansu1Eng(this));
    }
}

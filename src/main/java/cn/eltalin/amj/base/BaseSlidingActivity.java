/*
 * Empty abstract AppCompatActivity base that adds no behavior of its own.
 */
package cn.eltalin.amj.base;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseSlidingActivity extends AppCompatActivity {
}

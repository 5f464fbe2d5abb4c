// Stand-in for the App Inventor component runtime's Form, written for this project: a screen, an
// Activity that lays out its components one under another and defines the form when created.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements HandlesEventDispatching
{
  private LinearLayout layout;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
  }

  public abstract void $define();

  public void Title(String title)
  {
    setTitle(title);
  }

  void $add(View view)
  {
    layout.addView(view);
  }
}

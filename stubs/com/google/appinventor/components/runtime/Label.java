// Stand-in for the App Inventor component runtime's Label, written for this project: a text shown
// in its form.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public final class Label implements Component
{
  private final TextView view;

  public Label(Form container)
  {
    view = new TextView(container);
    container.$add(view);
  }

  public String Text()
  {
    return view.getText().toString();
  }

  public void Text(String text)
  {
    view.setText(text);
  }
}

// Stand-in for the App Inventor component runtime's Button, written for this project: a button in
// its form whose tap raises the event Click.
package com.google.appinventor.components.runtime;

public final class Button implements Component
{
  private final android.widget.Button view;

  public Button(Form container)
  {
    view = new android.widget.Button(container);
    view.setOnClickListener(tapped -> EventDispatcher.dispatchEvent(this, "Click"));
    container.$add(view);
  }

  public void Text(String text)
  {
    view.setText(text);
  }
}

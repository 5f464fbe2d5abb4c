// Stand-in for the App Inventor component runtime's Component, written for this project: what a
// form's components are.
package com.google.appinventor.components.runtime;

public interface Component
{
}

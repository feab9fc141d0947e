/*
 * Plain data holder for one step of the introduction: the window position and size of the view to
 * highlight, the header, body and OK-button texts, and the fragment to show. The three texts
 * default to empty strings, while position, size and fragment stay null until set.
 */
package de.lanrivan.wordcounter.introductionlib;

import androidx.fragment.app.Fragment;

public class IntroductionElement
{
    /**
     * Top-left corner in window coordinates, as IntroductionManager fills it from
     * getLocationInWindow.
     */
    private Vector2 position;
    private Vector2 size;

    private String textHeader = "";
    private String textContent = "";
    private String textButtonOk = "";

    private Fragment fragment;

    public Vector2 getPosition() { return position; }
    public void setPosition(Vector2 position) { this.position = position; }

    public Vector2 getSize() { return size; }
    public void setSize(Vector2 size) { this.size = size; }

    public String getTextHeader() { return textHeader; }
    public void setTextHeader(String textHeader) { this.textHeader = textHeader; }

    public String getTextContent() { return textContent; }
    public void setTextContent(String textContent) { this.textContent = textContent; }

    public String getTextButtonOk() { return textButtonOk; }
    public void setTextButtonOk(String textButtonOk) { this.textButtonOk = textButtonOk; }

    public Fragment getFragment() { return fragment; }
    public void setFragment(Fragment fragment) { this.fragment = fragment; }
}

/*
 * Starts the game as a MIDlet: the first startApp builds one GameScreen2 and shows it, destroyApp
 * saves through it, and quit runs destroyApp before notifying the platform. Debug mode always
 * reads false and its setter does nothing.
 */
package com.ei.bp;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameScreen2;

public class Main extends MIDlet {

    private static Display display;
    private GameScreen2 gameCanvas = null;

    public static boolean isDebugMode() {
        return false;
    }

    public static void setDebugMode(boolean value) {
    }

    public void startApp() {
        // startApp runs again after a pause, so this check keeps the existing screen and its
        // state.
        if (gameCanvas == null) {
            gameCanvas = new GameScreen2(this);
            display = Display.getDisplay(this);
            display.setCurrent(gameCanvas);
        }
    }

    public void pauseApp() { }

    public void destroyApp(boolean unconditional) {
        if (gameCanvas != null) {
            gameCanvas.saveGame();
        }
    }

    public void quit() {
        destroyApp(true);
        notifyDestroyed();
    }
}

/*
 * Full-screen game canvas that owns the game model, the main menu, the help and about screens and
 * a touch gesture handler. It routes key and pointer input to whichever is on top: help, then
 * about, then the main menu, else the game. On its first show it builds these parts, loads saved
 * progress from the "GameState" record store, starts the render timer and opens the main menu, so
 * play begins paused. Closing the main menu starts the logic timer and opening it stops the logic
 * timer, while hiding the canvas stops both timers. Static accessors let collaborating listener
 * classes reach private state.
 */
package unnamed;

import com.ei.bp.Main;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class GameScreen2 extends GameCanvas {

    /**
     * Synthetic key bits set through setPendingKeys and returned by getKeyStates when no hardware
     * key is down; volatile so a write on one thread is seen by a poll on another.
     */
    private volatile int pendingKeys = 0;

    GameScreen game;

    private Main midlet;
    private HelpScreen helpScreen;
    private AboutScreen aboutScreen;
    private MainMenu mainMenu;
    private GestureHandler gestures;
    private boolean resizePending = false;
    /**
     * Static, so it counts resize notifications across every instance of the canvas.
     */
    static int resizeCount = 0;

    private Timer renderTimer;
    private Timer logicTimer;

    public GameScreen2(Main midlet) {
        // Passing false keeps key events flowing to keyPressed alongside getKeyStates polling.
        super(false);
        setFullScreenMode(true);
        this.midlet = midlet;
    }

    protected final void showNotify() {
        // Each component is built only on the first show, using the canvas size at that moment;
        // later shows reuse it.
        if (mainMenu == null) {
            mainMenu = new MainMenu(getWidth(), getHeight(), new MenuActionListener(this));
        }
        if (game == null) {
            game = new GameScreen(getWidth(), getHeight());
            RecordStore store = null;
            try {
                store = RecordStore.openRecordStore("GameState", true);
                // An empty store, or a record that loadState rejects, starts a fresh game;
                // otherwise the saved level is started. The record count is checked first, so
                // findRecordId is never run on an empty store.
                if (store.getNumRecords() == 0 || !game.loadState(store.getRecord(findRecordId(store)))) {
                    game.resetGame();
                } else {
                    game.startLevel();
                }
                store.closeRecordStore();
            } catch (RecordStoreException exception) {
                // Any store error falls back to a fresh game and still tries to close the store; a
                // failure while closing is ignored.
                game.resetGame();
                try {
                    if (store != null) {
                        store.closeRecordStore();
                    }
                } catch (RecordStoreException ignored) {
                }
            }
        }
        if (helpScreen == null) {
            helpScreen = new HelpScreen(getWidth(), getHeight(), hasPointerEvents(), new HelpBackListener(this));
        }
        if (aboutScreen == null) {
            aboutScreen = new AboutScreen(getWidth(), getHeight(), new AboutBackListener(this));
        }
        if (gestures == null) {
            gestures = new GestureHandler(getWidth(), getHeight(), new KeyControls(this));
        }
        // The menu is shown last, so after each show the render timer runs but the logic timer
        // stays stopped until the menu is closed.
        startRenderTimer();
        showMainMenu();
    }

    protected final void hideNotify() {
        // Both timers stop while the canvas is hidden; showNotify restarts only rendering.
        stopRenderTimer();
        stopLogicTimer();
    }

    protected final void layoutWidgets(int width, int height) {
        int previousWidth = mainMenu != null ? mainMenu.width : width;
        if (previousWidth != width) {
            if(helpScreen.active || aboutScreen.active){
                resizePending = false;
            } else {
                resizePending = false;
            }
        } else {
            resizePending = false;
        }
        // Components are null until the first showNotify, so each layout call is guarded.
        if(mainMenu != null) mainMenu.layout(width, height);
        if(helpScreen != null) helpScreen.layout(width, height);
        if(aboutScreen != null) aboutScreen.setSize(width, height);
        if(gestures != null) gestures.setBounds(width, height);
    }

    protected final void keyPressed(int key) {

        System.out.println(getKeyStates());
        // The game receives the key state on every press, whether or not a menu is open.
        game.onKeyPressed(getKeyStates());

        // Only the topmost open menu receives navigation: help, then about, then main.
        if (helpScreen.active) {
            switch (getGameAction(key)) {
                case UP:
                    helpScreen.selectPrevious();
                    break;
                case DOWN:
                    helpScreen.selectNext();
                    break;
                case FIRE:
                    helpScreen.activateSelected();
                    break;
            }
        } else if (aboutScreen.active) {
            switch (getGameAction(key)) {
                case UP:
                    aboutScreen.selectPrevious();
                    break;
                case DOWN:
                    aboutScreen.selectNext();
                    break;
                case FIRE:
                    aboutScreen.activateSelected();
                    break;
            }
        } else if (mainMenu.active) {
            switch (getGameAction(key)) {
                case UP:
                    mainMenu.selectPrevious();
                    break;
                case DOWN:
                    mainMenu.selectNext();
                    break;
                case FIRE:
                    mainMenu.activateSelected();
                    break;
            }
        }


        // Raw key codes, not game actions: -6 advances or retries and returns, and -7 acts as the
        // home key. These run after menu navigation, so one press can do both.
        switch (key) {
            case -6:
                nextLevelOrRetry();
                return;
            case -7:
                handleHomeKey();
                break;
            default:
        }
    }


    /**
     * Pointer events reach only the topmost open screen, with a type code of 0 for press, 1 for
     * drag and 2 for release; with no screen open, the press becomes the gesture anchor.
     */
    protected final void pointerPressed(int x, int y) {
        if (helpScreen.active) {
            helpScreen.onPointer(0, x, y);
            return;
        }
        if (aboutScreen.active) {
            aboutScreen.onPointer(0, x, y);
            return;
        }
        if (mainMenu.active) {
            mainMenu.onPointer(0, x, y);
            return;
        }
        gestures.setAnchor(x, y);
    }

    /**
     * Drags never reach the gesture handler; a swipe is judged from the press and release points
     * alone.
     */
    protected final void pointerDragged(int x, int y) {
        if (helpScreen.active) {
            helpScreen.onPointer(1, x, y);
            return;
        }
        if (aboutScreen.active) {
            aboutScreen.onPointer(1, x, y);
            return;
        }
        if (mainMenu.active) {
            mainMenu.onPointer(1, x, y);
        }
    }

    protected final void pointerReleased(int x, int y) {
        if (helpScreen.active) {
            helpScreen.onPointer(2, x, y);
            return;
        }
        if (aboutScreen.active) {
            aboutScreen.onPointer(2, x, y);
            return;
        }
        if (mainMenu.active) {
            mainMenu.onPointer(2, x, y);
            return;
        }
        // Reached only with no screen open, so the gesture acts on the game.
        gestures.handleRelease(x, y);
    }

    private void nextLevelOrRetry() {
        // Ignored while the main menu is up or before a game exists.
        if(mainMenu.active || game == null) {
            return;
        }
        // If neither overlay is active, nothing is chosen, but startLogicTimer still restores
        // levelScore and calls startLevel.
        stopRenderTimer();
        stopLogicTimer();
        // A finished-level overlay advances to the next level; a lost overlay restarts the
        // current one.
        if (game.winScreen.isActive()) {
            game.nextLevel();
        } else if (game.lostScreen.isActive()) {
            game.startLevel();
        }
        startLogicTimer();
        startRenderTimer();
    }

    private void handleHomeKey() {
        // Closes the topmost open screen and opens the main menu only when nothing is open. Hiding
        // help or about leaves the main menu flag unchanged.
        if (helpScreen.active) {
            hideHelpScreen();
        } else if (aboutScreen.active) {
            hideAboutScreen();
        } else if (mainMenu.active) {
            hideMainMenu();
        } else {
            showMainMenu();
        }
    }

    private void startRenderTimer() {
        // Cancelling first keeps a single render timer. RenderTask receives this canvas and its
        // off-screen Graphics and runs every 50 ms, about 20 times a second.
        stopRenderTimer();

        Graphics g = getGraphics();
        renderTimer = new Timer();
        renderTimer.schedule(new RenderTask(this,g), 0L, 50L);
    }



    private void startLogicTimer() {
        stopLogicTimer();
        // A stopped walk can still be in its one-second step. It returns before the level restarts,
        // so it does not go on walking beside the new one.
        synchronized (game) {
        }
        // Restores the score saved at the level's start before restarting the level.
        game.score = game.levelScore;
        game.running = true;
        game.startLevel();
        logicTimer = new Timer();
        // Ticks every 25 ms, twice as often as rendering.
        logicTimer.schedule(new TickTask(this), 0L, 25L);
    }

    public final int getKeyStates() {
        int state = super.getKeyStates();
        // A real key press wins and discards any synthetic keys.
        if (state != 0) {
            pendingKeys = 0;
        } else {
            state = pendingKeys;
            // Synthetic keys persist across polls, except FIRE_PRESSED, which is reported once
            // and then cleared.
            if (pendingKeys == FIRE_PRESSED) {
                pendingKeys = 0;
            }
        }
        return state;
    }

    private void stopRenderTimer() {
        if (renderTimer != null) {
            // The cancelled timer object is kept, not cleared; Timer.cancel has no effect when
            // called again.
            renderTimer.cancel();
        }
    }

    private void stopLogicTimer() {
        if (logicTimer != null) {
            logicTimer.cancel();
            // Besides stopping ticks, this clears the four direction flags and running, so the
            // game reads as paused.
            game.showUp = false;
            game.showDown = false;
            game.showRight = false;
            game.showLeft = false;
            game.running = false;
        }
    }

    private void showMainMenu() {
        // An open menu keeps its current selection.
        if (mainMenu.active) {
            return;
        }
        stopLogicTimer();
        // With pointer support no button starts selected; without it, the first one does.
        int selected = hasPointerEvents() ? -1 : 0;
        mainMenu.select(selected);
        mainMenu.active = true;
    }

    public final void hideMainMenu() {
        if (!mainMenu.active) {
            return;
        }
        // Closing the menu resumes play through startLogicTimer, which restores levelScore and
        // calls startLevel.
        mainMenu.active = false;
        startLogicTimer();
    }

    public final void showHelpScreen() {
        // Opening the help or about screen first opens the main menu, which stops the logic
        // timer.
        showMainMenu();
        int selected = hasPointerEvents() ? -1 : 0;
        helpScreen.select(selected);
        helpScreen.active = true;
    }

    public final void hideHelpScreen() {
        // Only the flag changes; the logic timer is not restarted.
        helpScreen.active = false;
    }

    public final void showAboutScreen() {
        showMainMenu();
        int selected = hasPointerEvents() ? -1 : 0;
        aboutScreen.select(selected);
        aboutScreen.active = true;
    }

    public final void hideAboutScreen() {
        aboutScreen.active = false;
    }

    public final void saveGame() {
        if (game == null) {
            return;
        }
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore("GameState", true);
            if (store.getNumRecords() == 0) {
                // A first save adds an empty record, so findRecordId has an id for setRecord to
                // overwrite.
                store.addRecord(null, 0, 0);
            }
            byte[] data = game.saveState();
            store.setRecord(findRecordId(store), data, 0, data.length);
            store.closeRecordStore();
        } catch (Exception exception) {
            // On any failure the store is closed and deleted whole so a partial save is never
            // loaded.
            try {
                if (store != null) {
                    store.closeRecordStore();
                }
                RecordStore.deleteRecordStore("GameState");
            } catch (RecordStoreException ignored) {
            }
        }
    }

    private static int findRecordId(RecordStore store) throws RecordStoreException {
        // With no filter or comparator, nextRecordId returns the first record the enumeration
        // yields, and saveGame adds a record only to an empty store. The finally block destroys
        // the enumeration even when the call throws.
        RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
        try {
            return enumeration.nextRecordId();
        } finally {
            enumeration.destroy();
        }
    }

    // Static accessors for collaborating classes
    static HelpScreen getHelpScreen(GameScreen2 screen) {
        return screen.helpScreen;
    }

    static AboutScreen getAboutScreen(GameScreen2 screen) {
        return screen.aboutScreen;
    }

    static MainMenu getMainMenu(GameScreen2 screen) {
        return screen.mainMenu;
    }

    static void resetGameState(GameScreen2 screen) {
        screen.game.resetGame();
    }

    static Main getMidlet(GameScreen2 screen) {
        return screen.midlet;
    }

    /**
     * Returns its argument so a caller can set and use the value in one expression.
     */
    static int setPendingKeys(GameScreen2 screen, int keys) {
        screen.pendingKeys = keys;
        return keys;
    }

    static int getPendingKeys(GameScreen2 screen) {
        return screen.pendingKeys;
    }

    static void callNextLevelOrRetry(GameScreen2 screen) {
        screen.nextLevelOrRetry();
    }

    static void callHandleHomeKey(GameScreen2 screen) {
        screen.handleHomeKey();
    }

    protected final void sizeChanged(int width, int height) {
        ++resizeCount;
        // Only the second notification skips layout; the first and all later ones lay out.
        if (resizeCount == 2) {
            return;
        }
        layoutWidgets(width, height);
    }
}

/*
 * Maps menu action indexes to GameScreen2 calls: 0 hides the main menu, and 1 hides it and resets
 * the game state. 2 and 3 open the help and about screens, and 4 calls quit on what getMidlet
 * returns. Other indexes do nothing.
 */
package unnamed;

final class MenuActionListener implements CommandListener {

    private final GameScreen2 target;

    MenuActionListener(GameScreen2 target) {
        this.target = target;
    }

    public final void onCommand(int action) {
        switch (action) {
            case 0:
                target.hideMainMenu();
                break;
            case 1:
                target.hideMainMenu();
                GameScreen2.resetGameState(target);
                break;
            case 2:
                target.showHelpScreen();
                break;
             case 3:
                target.showAboutScreen();
                break;
            case 4:
                GameScreen2.getMidlet(target).quit();
                break;
        }
    }
}

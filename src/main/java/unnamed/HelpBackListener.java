/*
 * Passes menu command 0 to GameScreen2.hideHelpScreen; any other command index is ignored.
 */
package unnamed;

final class HelpBackListener implements CommandListener {
    private final GameScreen2 game;

    HelpBackListener(GameScreen2 ga) {
        game = ga;
    }

    public final void onCommand(int command) {
        switch (command) {
            case 0:
                game.hideHelpScreen();
                break;
        }
    }
}

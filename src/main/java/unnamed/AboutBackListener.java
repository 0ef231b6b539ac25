/*
 * Passes menu command 0 to GameScreen2.hideAboutScreen; any other command index is ignored.
 */
package unnamed;

final class AboutBackListener implements CommandListener {
    private final GameScreen2 game;
    
    AboutBackListener(GameScreen2 ga) {
        game = ga;
    }

    public final void onCommand(int command) {
        switch (command) {
            case 0:
                game.hideAboutScreen();
                break;
        }
    }
}

package unnamed;

final class ResumeListener implements CommandListener {
    private final GameScreen2 game;

    ResumeListener(GameScreen2 ga) {
        game = ga;
    }

    public final void onCommand(int cm) {
        // Only command 0, the single button, is handled; other indices are ignored.
        switch (cm) {
            case 0:
                game.hidePauseMenu();
                break;
        }
    }
}

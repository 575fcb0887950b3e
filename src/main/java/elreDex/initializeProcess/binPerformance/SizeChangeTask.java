package elreDex.initializeProcess.binPerformance;

/** Stores the new game view size on the game thread. */
class SizeChangeTask implements Runnable {
    final GameViewSize game;
    final int width;
    final int height;

    SizeChangeTask(GameViewSize game, int width, int height) {
        this.game = game;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        this.game.width = this.width;
        this.game.height = this.height;
    }
}

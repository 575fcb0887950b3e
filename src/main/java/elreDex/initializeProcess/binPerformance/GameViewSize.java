package elreDex.initializeProcess.binPerformance;

/** Game view size holder: size changes go to the game thread through the activity. */
class GameViewSize {
    final solSnapCompiler activity;
    int width;
    int height;

    GameViewSize(solSnapCompiler activity) {
        this.activity = activity;
    }
}

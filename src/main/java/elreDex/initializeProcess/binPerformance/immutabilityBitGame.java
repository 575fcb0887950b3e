package elreDex.initializeProcess.binPerformance;

/** Game view size holder: size changes go to the game thread through the activity. */
class immutabilityBitGame {
    final solSnapCompiler activity;
    int width;
    int height;

    immutabilityBitGame(solSnapCompiler activity) {
        this.activity = activity;
    }
}

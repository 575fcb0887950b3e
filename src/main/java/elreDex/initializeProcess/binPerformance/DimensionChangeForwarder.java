/*
 * Listener that, on each width and height change, queues a SizeChangeTask carrying the game and
 * the new size on the game activity's event queue.
 */
package elreDex.initializeProcess.binPerformance;

class DimensionChangeForwarder implements DimensionChangeListener {
   final GameViewSize game;

   DimensionChangeForwarder(GameViewSize game) {
      this.game = game;
   }

   @Override
   public void onDimensionChanged(int width, int height) {
      this.game.activity.queueEvent(new SizeChangeTask(this.game, width, height));
   }
}

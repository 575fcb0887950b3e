package elreDex.initializeProcess.binPerformance;

/** Owner of the prompt that NoOpClickListener answers. */
class PromptTask {
}

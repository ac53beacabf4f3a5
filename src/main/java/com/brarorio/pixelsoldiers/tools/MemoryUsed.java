package com.brarorio.pixelsoldiers.tools;

public class MemoryUsed{
    /**
     * Prints a heap snapshot to standard output; the four Runtime reads are separate calls and can
     * shift between them.
     */
    public static void printMemoryUsed(){
        // Get the Java runtime
        Runtime runtime = Runtime.getRuntime();

        long totalMemory = runtime.totalMemory();

        // Calculate free memory
        long freeMemory = runtime.freeMemory();

        // Calculate the used memory
        long memory = totalMemory - freeMemory;

        // Max heap size
        long maxMemory = runtime.maxMemory();

        // Print the results
        System.out.println("--- Memory Usage ---");
        // Using Formatted String for better readability (separates thousands with commas)
        System.out.printf("Used Memory:  %,d KB (%d MB)%n", memory / 1024, memory / (1024 * 1024));
        System.out.printf("Free Memory:  %,d KB (%d MB)%n", freeMemory / 1024, freeMemory / (1024 * 1024));
        System.out.printf("Total Memory: %,d KB (%d MB)%n", totalMemory / 1024, totalMemory / (1024 * 1024));
        System.out.printf("Max Memory:   %,d KB (%d MB)%n", maxMemory / 1024, maxMemory / (1024 * 1024));
        System.out.println("------------------------------------");
    }
    
}

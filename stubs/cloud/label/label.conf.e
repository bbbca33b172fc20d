label stand-in: lights are bright rectangles of 8 code cells

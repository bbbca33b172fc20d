model stand-in rnet.bin

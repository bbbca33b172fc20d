model stand-in pnet.bin

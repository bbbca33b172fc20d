model stand-in rnet.param.bin
